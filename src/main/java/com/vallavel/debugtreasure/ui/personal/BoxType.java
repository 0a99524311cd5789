package com.vallavel.debugtreasure.ui.personal;

/**
 * Kinds of dialog box; the trailing comments describe each.
 */
public enum BoxType {
    ConfirmBox,//确认框
    ConfirmIconBox,//可点击icon确认框
    ConfirmCancelBox,//可选可取消
    ConfirmCancelToIconBox,
    FlashingBox,//闪电框
    InputBox,//输入框
    PhotoAlbumBox,//相册框
}
