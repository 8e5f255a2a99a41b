// Stand-in for Facebook sign-in, a sign-in service that is not rebuilt here: it answers cancelled
// unless a test's own call has set a signed-in user.
package com.facebook;

import android.app.Activity;

public class FacebookLogin {
	public static class User {
		public final String id;
		public final String name;
		public final String email;
		public final String gender;

		public User(String id, String name, String email, String gender) {
			this.id = id;
			this.name = name;
			this.email = email;
			this.gender = gender;
		}
	}

	private static User signedIn = null;

	/** For tests only: the user the next sign-in gives, or null for cancelled. */
	public static void setSignedInUser(User user) {
		signedIn = user;
	}

	/** Signs in; null when the player cancelled. */
	public static User signIn(Activity activity) {
		return signedIn;
	}
}
