// Stand-in for DialogUI (com.dou361.dialogui), not served by Maven Central: called members only.
package com.dou361.dialogui.listener;

/** Receives the item picked in a sheet. */
public abstract class DialogUIItemListener {

    /** text is the picked item's title, position its index in the list given to the sheet. */
    public abstract void onItemClick(CharSequence text, int position);
}
