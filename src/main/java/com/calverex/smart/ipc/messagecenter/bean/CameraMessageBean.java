/*
 * One camera message: when it came (seconds), its kind and texts, its attached pictures, audios
 * and videos, the AI sources that raised it, and whether it is ticked for deletion.
 */
package com.calverex.smart.ipc.messagecenter.bean;

import java.util.Map;

/**
 * A plain mutable holder: each field starts at its Java default (null, 0 or false) until a setter
 * runs, so a reader of any string, array or map must allow for null.
 */
public class CameraMessageBean {
    private String id;
    private long time;
    private String msgCode;
    private String msgTypeContent;
    private String msgContent;
    private int score;
    /**
     * The four arrays are stored and handed out as the same reference, with no copy, so a change
     * made through a getter's result changes this message.
     */
    private String[] sourceIds;
    private String[] attachPics;
    private String[] attachAudios;
    private String[] attachVideos;
    /**
     * Values are untyped Objects; each reader must cast to the type it expects.
     */
    private Map<String, Object> extendParams;
    /**
     * Read through isDelete, the bean-style getter for a boolean.
     */
    private boolean delete;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public String getMsgCode() { return msgCode; }
    public void setMsgCode(String msgCode) { this.msgCode = msgCode; }
    public String getMsgTypeContent() { return msgTypeContent; }
    public void setMsgTypeContent(String msgTypeContent) { this.msgTypeContent = msgTypeContent; }
    public String getMsgContent() { return msgContent; }
    public void setMsgContent(String msgContent) { this.msgContent = msgContent; }
    public int getScore() { return score; }
    public void setScore(int score) { this.score = score; }
    public String[] getSourceIds() { return sourceIds; }
    public void setSourceIds(String[] sourceIds) { this.sourceIds = sourceIds; }
    /**
     * The accessors are named AttachPicList while the field is attachPics, so bean-style tools see
     * a property called attachPicList.
     */
    public String[] getAttachPicList() { return attachPics; }
    public void setAttachPicList(String[] attachPics) { this.attachPics = attachPics; }
    public String[] getAttachAudios() { return attachAudios; }
    public void setAttachAudios(String[] attachAudios) { this.attachAudios = attachAudios; }
    public String[] getAttachVideos() { return attachVideos; }
    public void setAttachVideos(String[] attachVideos) { this.attachVideos = attachVideos; }
    public Map<String, Object> getExtendParams() { return extendParams; }
    public void setExtendParams(Map<String, Object> extendParams) { this.extendParams = extendParams; }
    public boolean isDelete() { return delete; }
    public void setDelete(boolean delete) { this.delete = delete; }
}
