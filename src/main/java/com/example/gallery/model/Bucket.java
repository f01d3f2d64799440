/*
 * Plain mutable holder filled through its setters; with no constructor of its own, each string
 * starts null and each number 0 until set.
 */
package com.example.gallery.model;

/** A media folder: its name, id, first picture and item count. */
public class Bucket {
    private String name;
    private String firstImage;
    private String bucketId;
    private int type;
    /**
     * The setter accepts any int, negative included, with no check.
     */
    private int totalSize;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getFirstImage() { return firstImage; }
    public void setFirstImage(String firstImage) { this.firstImage = firstImage; }
    public String getBucketId() { return bucketId; }
    public void setBucketId(String bucketId) { this.bucketId = bucketId; }
    public void setType(int type) { this.type = type; }
    public int getTotalSize() { return totalSize; }
    public void setTotalSize(int totalSize) { this.totalSize = totalSize; }
}
