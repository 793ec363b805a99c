/*
 * Activity that takes all its behavior from Capacitor's BridgeActivity, adding nothing.
 */
package id.telmetro.pod;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
