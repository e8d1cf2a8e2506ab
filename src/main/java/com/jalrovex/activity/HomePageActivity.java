/*
 * Declares an activity with no members, so it adds nothing beyond Activity's own behaviour.
 */
package com.jalrovex.activity;

import android.app.Activity;

public class HomePageActivity extends Activity {

}
