package com.bravoro.erp.workspace.app.model.extra;

import com.bravoro.erp.base.BaseExtra;

import java.util.List;

/**
 * Extra for Image2DetailActivity: the images' paths (http URLs or local files), the one shown
 * first, and the kind of images (the caller's own code).
 */
public class ImageExtra extends BaseExtra {
    private int type;
    private List<String> imagePath;
    private int position;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<String> getImagePath() {
        return imagePath;
    }

    public void setImagePath(List<String> imagePath) {
        this.imagePath = imagePath;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
