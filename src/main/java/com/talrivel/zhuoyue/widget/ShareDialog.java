/*
 * BottomDialog subclass that passes its url, title, text and image address on unchanged.
 */
package com.talrivel.zhuoyue.widget;

/**
 * 话题分享弹框,与底部分享框相同(类型2时显示"生成长图片")
 */
public class ShareDialog extends BottomDialog {

    public ShareDialog(String url, String title, String text, String imgUrl) {
        super(url, title, text, imgUrl);
    }
}
