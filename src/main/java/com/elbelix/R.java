package com.elbelix;

public final class R {
	public static final class attr {
		public static final int confirm_logout = 2130771980;

		public static final int extra_fields = 2130771969;
		public static final int fetch_user_info = 2130771981;

		public static final int is_cropped = 2130771985;
		public static final int login_text = 2130771982;
		public static final int logout_text = 2130771983;

		public static final int multi_select = 2130771975;

		public static final int preset_size = 2130771984;
		public static final int radius_in_meters = 2130771976;

		public static final int results_limit = 2130771977;
		public static final int search_text = 2130771978;
		public static final int show_pictures = 2130771968;
		public static final int show_search_box = 2130771979;

		public static final int show_title_bar = 2130771970;
		public static final int title_bar_background = 2130771973;
		public static final int title_text = 2130771971;
		public static final int done_button_background = 2130771974;
		public static final int done_button_text = 2130771972;
	}

	public static final class color {
		public static final int com_elbelix_transparent = 2131165186;
		public static final int com_facebook_picker_search_bar_background = 2131165184;
		public static final int com_elbelix_textview_color = 2131165187;
		public static final int com_facebook_picker_search_bar_text = 2131165185;
		public static final int com_elbelix_text_color = 2131165188;
		public static final int com_elbelix_text_hint_color = 2131165189;
		public static final int com_elbelix_txt_white = 2131165190;
		public static final int com_facebook_blue = 2131165191;

		public static final int com_facebook_usersettingsfragment_connected_text_color = 2131165192;
		public static final int com_facebook_usersettingsfragment_connected_shadow_color = 2131165193;
		public static final int com_facebook_usersettingsfragment_not_connected_text_color = 2131165194;
		public static final int com_facebook_loginview_text_color = 2131165195;

	}

	public static final class dimen {
		public static final int activity_horizontal_margin = 2131099649;

		public static final int activity_vertical_margin = 2131099650;
		public static final int com_facebook_picker_place_image_size = 2131099648;
		public static final int com_facebook_picker_divider_width = 2131099651;

		public static final int com_facebook_usersettingsfragment_profile_picture_width = 2131099652;
		public static final int com_facebook_usersettingsfragment_profile_picture_height = 2131099653;
		public static final int com_facebook_loginview_padding_left = 2131099654;
		public static final int com_facebook_loginview_padding_right = 2131099655;
		public static final int com_facebook_loginview_padding_top = 2131099656;
		public static final int com_facebook_loginview_padding_bottom = 2131099657;
		public static final int com_facebook_loginview_compound_drawable_padding = 2131099658;
		public static final int com_facebook_loginview_text_size = 2131099659;
		public static final int com_facebook_profilepictureview_preset_size_small = 2131099660;

		public static final int com_facebook_profilepictureview_preset_size_normal = 2131099661;
		public static final int com_facebook_profilepictureview_preset_size_large = 2131099662;
	}

	public static final class drawable {
		public static final int com_elbelix_default_bg = 2130837552;
		public static final int com_elbelix_new_password = 2130837583;
		public static final int com_elbelix_new_delete = 2130837580;

		public static final int com_elbelix_default_enter_manageraccount_selector = 2130837561;
		public static final int com_elbelix_new_shang = 2130837584;
		public static final int com_elbelix_new_xia = 2130837585;
		public static final int com_elbelix_default_enter_manageraccount_click = 2130837560;
		public static final int com_elbelix_default_enter_manageraccount = 2130837559;
		public static final int com_elbelix_topup_sku6000 = 2130837595;
		public static final int com_elbelix_new_back = 2130837579;
		public static final int com_elbelix_default_enter_exchangeaccount_click = 2130837557;
		public static final int mp_warning_32x32_n = 2130837598;
		public static final int com_elbelix_btn02 = 2130837539;
		public static final int com_elbelix_btn02_selector = 2130837541;
		public static final int com_elbelix_btn02_click = 2130837540;
		public static final int com_elbelix_inputdropdown_arrow = 2130837578;
		public static final int com_elbelix_topup_sku60 = 2130837593;
		public static final int com_elbelix_btn01_selector = 2130837538;
		public static final int com_elbelix_edit01 = 2130837576;
		public static final int com_elbelix_topup_sku300 = 2130837591;
		public static final int com_elbelix_default_big = 2130837553;
		public static final int com_elbelix_btn_close_selector = 2130837547;
		public static final int com_elbelix_new_facebook_logo = 2130837581;
		public static final int com_elbelix_dialog_btn1_selector = 2130837572;
		public static final int com_elbelix_dialog_btn2_selector = 2130837575;
		public static final int com_elbelix_dialog_btn1_click = 2130837571;
		public static final int com_elbelix_dialog_btn2_click = 2130837574;
		public static final int com_elbelix_default_enter_selector = 2130837562;
		public static final int com_elbelix_new_man = 2130837582;
		public static final int com_elbelix_dialog_btn2 = 2130837573;
		public static final int com_elbelix_dialog_btn1 = 2130837570;
		public static final int com_elbelix_btn_close_click = 2130837546;
		public static final int com_elbelix_dialog_bg = 2130837569;
		public static final int com_elbelix_default_server = 2130837566;
		public static final int com_elbelix_default_server_click = 2130837567;
		public static final int com_elbelix_serverlist_btn = 2130837588;
		public static final int com_elbelix_register_bg = 2130837587;
		public static final int com_elbelix_btn03 = 2130837542;
		public static final int com_elbelix_btn03_selector = 2130837544;
		public static final int com_elbelix_btn03_click = 2130837543;
		public static final int com_elbelix_but_red_Click = 2130837606;
		public static final int com_elbelix_btn_close = 2130837545;
		public static final int com_elbelix_but_red_selector = 2130837550;
		public static final int com_elbelix_new_xixilogo = 2130837586;

		public static final int com_elbelix_topup_sku3000 = 2130837592;
		public static final int com_elbelix_but_yellow_selector = 2130837551;
		public static final int com_elbelix_default_enter_click = 2130837555;
		public static final int com_elbelix_topup_sku1200 = 2130837590;
		public static final int com_elbelix_serverlist_btn_click = 2130837589;
		public static final int com_elbelix_but_green_selector = 2130837549;
		public static final int com_elbelix_but_blue_Click = 2130837607;
		public static final int com_elbelix_but_green_Click = 2130837604;
		public static final int ouya_icon = 2130837599;
		public static final int com_elbelix_default_enter = 2130837554;
		public static final int com_elbelix_but_blue = 2130837603;
		public static final int com_elbelix_but_red = 2130837602;
		public static final int com_facebook_usersettingsfragment_background_gradient = 2130837535;
		public static final int com_elbelix_but_blue_selector = 2130837548;
		public static final int com_elbelix_topup_sku600 = 2130837594;
		public static final int com_elbelix_default_moreserver_selector = 2130837565;
		public static final int ic_launcher = 2130837596;
		public static final int icon = 2130837597;
		public static final int com_elbelix_but_yellow = 2130837601;
		public static final int com_elbelix_but_green = 2130837600;
		public static final int com_elbelix_default_enter_exchangeaccount = 2130837556;
		public static final int com_elbelix_but_yellow_Click = 2130837605;

		public static final int com_elbelix_frame = 2130837577;
		public static final int com_elbelix_default_moreserver_click = 2130837564;
		public static final int com_elbelix_btn01 = 2130837536;
		public static final int com_elbelix_btn01_click = 2130837537;
		public static final int com_facebook_button_grey_normal = 2130837512;
		public static final int com_facebook_button_grey_focused = 2130837511;
		public static final int com_facebook_button_grey_pressed = 2130837513;
		public static final int com_facebook_button_check_on = 2130837510;
		public static final int com_facebook_button_check_off = 2130837509;
		public static final int com_facebook_button_check = 2130837508;
		public static final int com_facebook_button_blue_pressed = 2130837507;
		public static final int com_elbelix_default_moreserver = 2130837563;
		public static final int com_facebook_button_blue_normal = 2130837506;
		public static final int com_facebook_button_blue_focused = 2130837505;
		public static final int com_elbelix_default_enter_exchangeaccount_selector = 2130837558;
		public static final int com_facebook_button_blue = 2130837504;
		public static final int com_facebook_list_section_header_background = 2130837517;
		public static final int com_facebook_top_button = 2130837534;

		public static final int com_elbelix_default_small = 2130837568;
		public static final int com_facebook_list_divider = 2130837516;

		public static final int com_facebook_top_background = 2130837533;
		public static final int com_facebook_picker_list_selector_disabled = 2130837526;

		public static final int com_facebook_picker_list_selector_background_transition = 2130837525;
		public static final int com_facebook_picker_list_selector = 2130837524;
		public static final int com_facebook_picker_list_pressed = 2130837523;
		public static final int com_facebook_picker_list_longpressed = 2130837522;
		public static final int com_facebook_picker_list_focused = 2130837521;
		public static final int com_facebook_picker_item_background = 2130837520;
		public static final int com_facebook_inverse_icon = 2130837515;
		public static final int com_facebook_loginbutton_silver = 2130837518;
		public static final int com_facebook_picker_top_button = 2130837528;
		public static final int com_facebook_close = 2130837514;
		public static final int com_facebook_picker_magnifier = 2130837527;
		public static final int com_facebook_picker_default_separator_color = 2130837608;
		public static final int com_facebook_logo = 2130837519;

		public static final int com_facebook_place_default_icon = 2130837529;
		public static final int com_facebook_profile_default_icon = 2130837530;
		public static final int com_facebook_profile_picture_blank_square = 2130837532;
		public static final int com_facebook_profile_picture_blank_portrait = 2130837531;

	}

	public static final class id {
		public static final int com_facebook_picker_list_view = 2131034115;
		public static final int com_facebook_login_activity_progress_bar = 2131034117;
		public static final int com_facebook_picker_activity_circle = 2131034116;
		public static final int com_facebook_picker_row_activity_circle = 2131034118;
		public static final int com_facebook_picker_checkbox = 2131034119;
		public static final int com_facebook_picker_image = 2131034120;
		public static final int com_facebook_picker_profile_pic_stub = 2131034121;
		public static final int com_facebook_picker_title = 2131034122;
		public static final int com_facebook_picker_checkbox_stub = 2131034123;
		public static final int com_facebook_picker_list_section_header = 2131034124;
		public static final int com_facebook_picker_top_bar = 2131034125;
		public static final int com_facebook_picker_done_button = 2131034126;
		public static final int com_facebook_picker_divider = 2131034127;
		public static final int com_facebook_picker_title_bar_stub = 2131034128;
		public static final int com_facebook_picker_title_bar = 2131034129;
		public static final int com_facebook_picker_search_text = 2131034132;
		public static final int com_facebook_search_bar_view = 2131034131;
		public static final int com_facebook_usersettingsfragment_logo_image = 2131034133;
		public static final int com_facebook_usersettingsfragment_profile_name = 2131034134;
		public static final int com_facebook_usersettingsfragment_login_button = 2131034135;
		public static final int com_elbelix_newslist_tb_threebut = 2131034174;
		public static final int com_elbelix_rl_newsdetailtable = 2131034170;
		public static final int com_elbelix_newslist_listview_newslist = 2131034177;

		public static final int com_elbelix_newslist_listview_newslist_item_txt_newstitle = 2131034179;
		public static final int com_elbelix_newslist_listview_newslist_item_txt_newsid = 2131034180;
		public static final int com_elbelix_news_detail_webview_news = 2131034171;
		public static final int com_elbelix_news_detail_btn_close = 2131034172;
		public static final int com_elbelix_newslist_btn_news = 2131034176;
		public static final int com_elbelix_newslist_btn_accountmanager = 2131034175;
		public static final int com_elbelix_newslist_btn_close = 2131034178;
		public static final int com_elbelix_rl_newslisttable = 2131034173;

		
		public static final int com_elbelix_spinner_item_textview_text = 2131034191;

		public static final int com_elbelix_spinner_item_textview_value = 2131034192;
		public static final int com_elbelix_errormessage_dialog_btn_ok = 2131034150;
		public static final int com_elbelix_dialog_btn_ok = 2131034147;
		public static final int com_elbelix_errormessage_dialog_txt_message = 2131034149;
		public static final int com_elbelix_dialog_txt_message = 2131034145;
		public static final int com_elbelix_dialog_btn_cancel = 2131034146;
		public static final int com_elbelix_dropdown_footer_txt = 2131034148;
		public static final int com_elbelix_rl_serverlisttable = 2131034186;
		public static final int com_elbelix_serverlist_btn_close = 2131034188;
		public static final int com_elbelix_serverlist_gridview_serverlist = 2131034187;
		public static final int com_elbelix_serverlist_gridview_serverlist_item_btn_servername = 2131034190;
		public static final int com_elbelix_serverlist_gridvew_serverlist_item_txt_iserverid = 2131034189;
		public static final int com_elbelix_rl_LinearLayout = 2131034136;

		public static final int com_elbelix_gamelogin_select_txt_account = 2131034162;
		public static final int com_elbelix_gamelogin_select_btn_dropdown = 2131034163;
		public static final int com_elbelix_gamelogin_select_framelayout_dropdown = 2131034161;
		public static final int elbelix_gamelogin_select_btn_login = 2131034164;
		public static final int elbelix_gamelogin_select_btn_register = 2131034165;
		public static final int elbelix_gamelogin_select_btn_facebook = 2131034166;
		public static final int elbelix_gamelogin_select_imageView_logo = 2131034160;
		public static final int com_elbelix_register_btn_submit = 2131034185;
		public static final int com_elbelix_register_edit_regusername = 2131034182;
		public static final int com_elbelix_register_edit_regpassword = 2131034183;
		public static final int com_elbelix_register_edit_reregpassword = 2131034184;
		public static final int com_elbelix_register_btn_back = 2131034181;
		public static final int com_elbelix_gamelogin_btn_back = 2131034156;
		public static final int small = 2131034112;
		public static final int elbelix_first_default_but_fastregister = 2131034141;

		public static final int normal = 2131034113;
		public static final int large = 2131034114;
		public static final int elbelix_first_default_imageView_logo = 2131034140;
		public static final int elbelix_first_default_but_login = 2131034142;
		public static final int elbelix_first_default_but_register = 2131034143;
		public static final int elbelix_first_default_but_facebook = 2131034144;
		public static final int com_elbelix_channel_btn_back = 2131034137;
		public static final int com_elbelix_channel_radiobtn_googlebilling = 2131034138;
		public static final int com_elbelix_channel_radiobtn_paypal = 2131034139;
		public static final int com_elbelix_spinner_options_listview_list = 2131034193;
		public static final int com_elbelix_fastregister_btn_close = 2131034151;
		public static final int com_elbelix_fastregister_TextView_message = 2131034154;
		public static final int com_elbelix_fastregister_edit_fastregpassword = 2131034153;
		public static final int com_elbelix_fastregister_btn_submit = 2131034155;
		public static final int com_elbelix_fastregister_edit_fastregusername = 2131034152;


		public static final int picker_subtitle = 2131034130;
		public static final int com_elbelix_login_btn_submit = 2131034159;
		public static final int com_elbelix_login_edit_logpassword = 2131034158;
		public static final int com_elbelix_login_edit_logusername = 2131034157;

		public static final int com_elbelix_login_dropdown_items_btn_delete = 2131034168;
		public static final int com_elbelix_login_dropdown_items_txt = 2131034167;
		public static final int com_elbelix_login_dropdown_options_list = 2131034169;
		public static final int com_elbelix_topup_rl = 2131034194;
		public static final int com_elbelix_topup_table_nav = 2131034195;
		public static final int com_elbelix_toupu_btn_accountmanager = 2131034196;
		public static final int com_elbelix_topup_btn_news = 2131034197;
		public static final int com_elbelix_topup_btn_topup = 2131034198;
		public static final int com_elbelix_topup_table_gamenav = 2131034199;

		public static final int com_elbelix_topup_txt_gametotupup_title = 2131034200;
		public static final int com_elbelix_topup_dropdown_table = 2131034201;
		public static final int com_elbelix_topup_txt_username = 2131034203;
		public static final int com_elbelix_topup_showusername_tr = 2131034202;
		public static final int com_elbelix_topup_txt_servername = 2131034205;
		public static final int com_elbelix_topup_dropdown_tr = 2131034204;
		public static final int com_elbelix_tupup_btn_buysku60 = 2131034206;
		public static final int com_elbelix_tupup_btn_buysku300 = 2131034207;
		
		
		public static final int com_elbelix_tupup_btn_buysku600 = 2131034208;
		public static final int com_elbelix_tupup_btn_buysku1200 = 2131034209;
		public static final int com_elbelix_tupup_btn_buysku3000 = 2131034210;
		public static final int com_elbelix_tupup_btn_buysku6000 = 2131034211;
		public static final int com_elbelix_topup_btn_close = 2131034212;
		public static final int action_settings = 2131034213;
	}

	public static final class layout {
		public static final int com_facebook_picker_checkbox = 2130903043;
		public static final int com_facebook_picker_image = 2130903044;
		public static final int com_facebook_picker_list_section_header = 2130903046;
		public static final int com_facebook_picker_search_box = 2130903047;
		public static final int com_facebook_picker_title_bar_stub = 2130903049;
		public static final int com_facebook_picker_activity_circle_row = 2130903042;
		public static final int com_facebook_picker_list_row = 2130903045;
		public static final int com_facebook_friendpickerfragment = 2130903040;
		public static final int com_facebook_picker_title_bar = 2130903048;
		public static final int com_facebook_login_activity_layout = 2130903041;
		public static final int com_facebook_placepickerfragment_list_row = 2130903051;
		public static final int com_facebook_search_bar_layout = 2130903052;
		public static final int com_facebook_usersettingsfragment = 2130903053;
		public static final int com_facebook_placepickerfragment = 2130903050;

		public static final int com_elbelix_topup = 2130903074;

		public static final int com_elbelix_login_dropdown_options = 2130903064;
		public static final int com_elbelix_fastregister = 2130903060;
		public static final int com_elbelix_newslist_listview_newslist_item = 2130903067;

		public static final int com_elbelix_register = 2130903068;
		public static final int com_elbelix_news_list = 2130903066;
		public static final int com_elbelix_select_topup_channel = 2130903069;

		public static final int com_elbelix_spinner_item = 2130903072;

		public static final int com_elbelix_dropdown_footer = 2130903058;
		public static final int com_elbelix_dialog = 2130903057;
		public static final int com_elbelix_errormessage_dialog = 2130903059;
		public static final int com_elbelix_serverlist = 2130903070;
		public static final int com_elbelix_default_enter = 2130903055;

		public static final int com_elbelix_news_detail = 2130903065;
		public static final int com_elbelix_gamelogin_select = 2130903062;
		public static final int com_elbelix_gamelogin = 2130903061;

		public static final int com_elbelix_serverlist_gridview_serverlist_item = 2130903071;

		public static final int com_elbelix_login_dropdown_items = 2130903063;
		public static final int com_elbelix_topup_paypal = 2130903075;
		
		public static final int com_elbelix_spinner_options = 2130903073;

		public static final int com_elbelix_default_first = 2130903056;
		public static final int com_elbelix_channel = 2130903054;

	}

	public static final class menu {
		public static final int test = 2131361793;
		public static final int gmae_first = 2131361792;

	}

	public static final class raw {
		public static final int debugger = 2130968576;
		public static final int debuginfo = 2130968577;
		public static final int rgba8888 = 2130968578;
	}

	public static final class string {
		public static final int action_settings = 2131230774;

		public static final int com_facebook_placepicker_subtitle_catetory_only_format = 2131230732;
		public static final int com_facebook_placepicker_subtitle_were_here_only_format = 2131230733;
		public static final int com_facebook_picker_done_button_text = 2131230734;
		public static final int com_facebook_usersettingsfragment_not_logged_in = 2131230730;
		public static final int com_facebook_requesterror_web_login = 2131230740;
		public static final int com_facebook_requesterror_relogin = 2131230741;
		public static final int com_facebook_requesterror_password_changed = 2131230742;
		public static final int com_facebook_requesterror_reconnect = 2131230743;
		public static final int com_facebook_requesterror_permissions = 2131230744;
		public static final int com_elbelix_register_txt_fastreg = 2131230753;
		public static final int com_elbelix_register_txt_login = 2131230754;
		public static final int com_elbelix_register_txt_register = 2131230755;
		public static final int com_elbelix_register_btn_accountmanager = 2131230745;
		public static final int com_elbelix_register_btn_news = 2131230746;
		public static final int com_elbelix_register_btn_topup = 2131230747;
		public static final int com_elbelix_register_btn_submit = 2131230752;
		public static final int com_facebook_loginview_log_in_button = 2131230722;
		public static final int com_facebook_loginview_logged_in_as = 2131230723;
		public static final int com_facebook_loginview_logged_in_using_facebook = 2131230724;
		public static final int com_facebook_loginview_log_out_action = 2131230725;
		public static final int com_facebook_loginview_cancel_action = 2131230726;
		public static final int com_facebook_internet_permission_error_title = 2131230738;
		public static final int com_facebook_internet_permission_error_message = 2131230739;
		public static final int com_facebook_usersettingsfragment_logged_in = 2131230729;
		
		public static final int com_facebook_loginview_log_out_button = 2131230721;

		public static final int com_elbelix_register_txt_regtitle = 2131230748;
		public static final int com_elbelix_register_txt_regusernamemsg = 2131230749;
		public static final int com_elbelix_register_txt_regpasswordmsg = 2131230750;
		public static final int com_elbelix_register_txt_reregpasswordmsg = 2131230751;
		public static final int com_facebook_logo_content_description = 2131230727;
		public static final int com_elbelix_fastregister_txt_logtitle = 2131230764;
		public static final int com_elbelix_fastregister_txt_fastregmsg = 2131230765;
		public static final int com_elbelix_login_txt_logtitle = 2131230758;
		public static final int com_elbelix_login_txt_logusername = 2131230759;
		public static final int com_elbelix_login_txt_logpassword = 2131230760;
		public static final int com_elbelix_login_btn_submit = 2131230761;
		public static final int com_elbelix_login_txt_reg  = 2131230762;
		public static final int com_elbelix_login_txt_facebooklogin  = 2131230763;
		public static final int com_elbelix_register_txt_facebook  = 2131230756;
		public static final int com_elbelix_register_txt_changeaccount  = 2131230757;

		public static final int com_elbelix_channel_radiobtn_googlebilling  = 2131230771;
		public static final int com_elbelix_channel_radiobtn_paypal  = 2131230772;

		public static final int com_facebook_dialogloginactivity_ok_button = 2131230720;

		public static final int com_elbelix_fastregister_txt_message = 2131230781;
		public static final int com_elbelix_register_txt_regusername = 2131230778;
		public static final int com_elbelix_register_txt_regpassword = 2131230779;
		public static final int com_elbelix_register_txt_reregpassword = 2131230780;

		public static final int com_elbelix_dialog_btn_ok = 2131230767;
		public static final int com_elbelix_dialog_btn_cancel = 2131230768;
		public static final int com_elbelix_dropdown_footer_txt = 2131230777;

		public static final int com_elbelix_topup_txt_gametotupup_title = 2131230769;

		public static final int hello_world = 2131230775;
		public static final int title_activity_test = 2131230773;

		public static final int com_elbelix_default_enter_txt_current = 2131230766;
		public static final int title_activity_gmae_first  = 2131230776;
		public static final int title_adobe_air = 2131230786;
		public static final int text_runtime_required = 2131230787;
		public static final int button_install = 2131230784;
		public static final int text_install_runtime = 2131230788;
		public static final int app_name = 2131230782;
		public static final int app_version = 2131230783;
		
		public static final int text_runtime_on_external_storage = 2131230789;
		public static final int button_exit = 2131230785;
		

		public static final int com_facebook_choose_friends = 2131230735;
		public static final int com_facebook_nearby = 2131230736;
		public static final int com_facebook_loading = 2131230737;
		public static final int com_facebook_usersettingsfragment_log_in_button = 2131230728;

		public static final int com_facebook_placepicker_subtitle_format = 2131230731;
		public static final int app_id = 2131230770;
	}

	public static final class style {
		public static final int AppBaseTheme = 2131296261;

		public static final int Theme_NoShadow = 2131296262;

		public static final int com_elbelix_TextView_style = 2131296260;

		public static final int com_facebook_loginview_default_style = 2131296256;
		public static final int com_facebook_loginview_silver_style = 2131296257;
		public static final int com_elbelix_Transparent = 2131296259;
		public static final int com_elbelix_dialog_style = 2131296258;

	}

	public static final class styleable {
	}
}
