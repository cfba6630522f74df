package com.torvelio.yearsculture.ui.templateUse.bean;

/**
 * One tile of the module grid: the screen it opens (null for none), its title and image url.
 */
public class UseBean {

    private Class<?> actClass;
    private String title;
    private String img;

    public UseBean(Class<?> actClass, String title, String img) {
        this.actClass = actClass;
        this.title = title;
        this.img = img;
    }

    public Class<?> getActClass() {
        return actClass;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }
}
