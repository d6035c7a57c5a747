package com.privoria.shipper.bean.message;

import com.privoria.shipper.bean.sys.SysAttachment;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * A news item with its html text and attachments by group; passed on to the detail screen in
 * an Intent.
 */
public class News implements Serializable {

    private String title;
    private String context;
    private long gmtCreate;
    private long gmtPublish;
    /**
     * Keyed by attachment group. For the Intent extra to serialize, the runtime map, its lists and
     * each SysAttachment must all be Serializable.
     */
    private Map<String, List<SysAttachment>> sysAttachments;

    public String getTitle() {
        return title;
    }

    public String getContext() {
        return context;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public long getGmtPublish() {
        return gmtPublish;
    }

    public Map<String, List<SysAttachment>> getSysAttachments() {
        return sysAttachments;
    }
}
