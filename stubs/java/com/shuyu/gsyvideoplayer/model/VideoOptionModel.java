// Stand-in for GSYVideoPlayer's VideoOptionModel, which no registry serves: only the members this
// app calls.
package com.shuyu.gsyvideoplayer.model;

/**
 * One player option: a category, a name and a text or number value.
 */
public class VideoOptionModel {

    private final int category;
    private final String name;
    private final String valueString;
    private final int valueInt;

    public VideoOptionModel(int category, String name, String valueString) {
        this.category = category;
        this.name = name;
        this.valueString = valueString;
        this.valueInt = 0;
    }

    public VideoOptionModel(int category, String name, int valueInt) {
        this.category = category;
        this.name = name;
        this.valueString = null;
        this.valueInt = valueInt;
    }
}
