/*
 * Mutable row model shared by the list screens and the file helpers. FileOperations reads a folder
 * row's listPhotos to send each of its paths to the recycle bin, while RecyclerBinUtils and
 * ShareUtils use only path. The selected flag carries a row's selection state from a list to those
 * operations. With only the default constructor, strings and the list start null, numbers 0 and
 * the flags false.
 */
package com.example.gallery.model;

import java.util.List;

/**
 * One row of the app's lists: a folder, a media file, a header (type 2) or an ad slot (type 1).
 */
public class PhotosDetails {
    private String path;
    private String name;
    private boolean selected;
    /**
     * Row kind: VideoAlbumActivity compares it with MomentsAdapter.VIEW_TYPE_HEADER, so that a
     * header spans the whole grid row.
     */
    private int type;
    private String size;
    private String mieType;
    private String monthName;
    private String bucketId;
    private int totalSize;
    private long fileSize;
    /**
     * Paths of a folder row's files. FileOperations.moveFoldersToRecyclerBin skips a folder whose
     * list is null, and it builds a bare path-only row for each of these paths.
     */
    private List<String> listPhotos;
    private boolean hiddenDirectory;
    private String dateCreated;
    private String current_year;
    private String ID;

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getSize() { return size; }
    public void setSize(String size) { this.size = size; }
    public String getMieType() { return mieType; }
    public void setMieType(String mieType) { this.mieType = mieType; }
    public String getMonthName() { return monthName; }
    public void setMonthName(String monthName) { this.monthName = monthName; }
    public String getBucketId() { return bucketId; }
    public void setBucketId(String bucketId) { this.bucketId = bucketId; }
    public int getTotalSize() { return totalSize; }
    public void setTotalSize(int totalSize) { this.totalSize = totalSize; }
    public long getFileSize() { return fileSize; }
    public void setFileSize(long fileSize) { this.fileSize = fileSize; }
    public List<String> getListPhotos() { return listPhotos; }
    public void setListPhotos(List<String> listPhotos) { this.listPhotos = listPhotos; }
    public boolean isHiddenDirectory() { return hiddenDirectory; }
    public void setHiddenDirectory(boolean hiddenDirectory) { this.hiddenDirectory = hiddenDirectory; }
    public String getDateCreated() { return dateCreated; }
    public void setDateCreated(String dateCreated) { this.dateCreated = dateCreated; }
    public String getCurrent_year() { return current_year; }
    public void setCurrent_year(String current_year) { this.current_year = current_year; }
    public void setID(String ID) { this.ID = ID; }
}
