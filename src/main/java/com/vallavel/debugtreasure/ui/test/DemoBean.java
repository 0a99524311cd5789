package com.vallavel.debugtreasure.ui.test;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the Link/ZigBee test list: a title and the action index the click switches on.
 */
public class DemoBean implements MultiItemEntity {
    private String name;
    private int index;

    public DemoBean(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public int getIndex() {
        return index;
    }

    /**
     * DemoAdapter registers only type 0.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
