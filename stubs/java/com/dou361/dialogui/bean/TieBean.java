// Stand-in for DialogUI (com.dou361.dialogui), not served by Maven Central: called members only.
package com.dou361.dialogui.bean;

/** One item of a sheet. */
public class TieBean {

    private final String title;

    public TieBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
