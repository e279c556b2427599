// Stand-in for the Unity player activity that a Unity Android build brings; the engine is not rebuilt.
package com.prime31;

/**
 * The body is empty, so unlike the real Unity activity no player view is created.
 */
public class UnityPlayerActivity extends android.app.Activity {
}
