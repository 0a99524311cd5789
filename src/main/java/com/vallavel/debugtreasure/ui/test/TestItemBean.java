package com.vallavel.debugtreasure.ui.test;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the cloud test list; only its title is shown.
 */
public class TestItemBean implements MultiItemEntity {
    private String name;

    public TestItemBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * TestItemAdapter registers only type 0.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
