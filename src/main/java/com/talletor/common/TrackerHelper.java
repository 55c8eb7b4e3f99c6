/*
 * Declares an Application subclass that adds nothing to Application itself.
 */
package com.talletor.common;

import android.app.Application;

public class TrackerHelper extends Application {
}
