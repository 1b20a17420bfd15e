// Stand-in for DialogUI (com.dou361.dialogui), not served by Maven Central: called members only.
package com.dou361.dialogui.listener;

/** Receives the button pressed in an alert. */
public abstract class DialogUIListener {

    /** The first (confirm) button was pressed. */
    public abstract void onPositive();

    /** The second (cancel) button was pressed. */
    public abstract void onNegative();
}
