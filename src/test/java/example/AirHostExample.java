// The AIR host's part, played under Robolectric: not a test, and left out of the test command.
// README's start runs it: -Dair.extension=CLASS -Dair.function=KEY [-Dair.args='a|b|c'] [-Dair.deviceId=ID]
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs as a Robolectric test so the extension gets an Android app and a main looper. The
 * extension, function, arguments and device ID come from system properties.
 */
@RunWith(RobolectricTestRunner.class)
public class AirHostExample {
	@Test
	public void run() throws Exception {
		// like a phone: the manifest's permissions granted, and the device's ID
		Application app = RuntimeEnvironment.getApplication();
		// Grants every permission the manifest requests.
		shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
		shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId(System.getProperty("air.deviceId", "358240051111110"));

		Activity appActivity = Robolectric.buildActivity(Activity.class).setup().get();
		// The extension is loaded by class name through its no-argument constructor, and
		// initialize runs before createContext.
		FREExtension extension = (FREExtension) Class.forName(System.getProperty("air.extension")).getDeclaredConstructor().newInstance();
		extension.initialize();
		FREContext context = extension.createContext("");
		context.setHost(appActivity, (code, level) -> System.out.println("status event: " + code + " / " + level));
		// A limit of -1 keeps trailing empty strings: "a|b|" gives three arguments. With no
		// air.args, there is one empty argument.
		String[] args = System.getProperty("air.args", "").split("\\|", -1);
		FREObject[] params = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			params[i] = FREObject.newObject(args[i]);
		}
		context.getFunctions().get(System.getProperty("air.function")).call(context, params);
		// About three seconds of looper idling lets asynchronous work finish before the started
		// activities are read.
		for (int i = 0; i < 30; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
		// Drains every started intent. An intent without a component, such as one addressed by
		// action, prints its action instead.
		for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
			StringBuilder extras = new StringBuilder();
			Bundle bundle = started.getExtras();
			// An intent with no extras uses an empty set, so nothing is appended.
			for (String key : bundle == null ? new java.util.HashSet<String>() : bundle.keySet()) {
				extras.append(' ').append(key).append('=').append(bundle.get(key));
			}
			System.out.println("started activity: " + (started.getComponent() != null ? started.getComponent().getClassName() : started.getAction()) + extras);
		}
	}
}
