/*
 * Read-only service product with its id, name, summary, context text, type and attachments.
 */
package com.privoria.shipper.bean.prod;

import com.privoria.shipper.bean.sys.SysAttachment;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * A service product. Serializable because it is passed between screens as the "serviceProduct"
 * extra.
 */
public class ProdInfo implements Serializable {
    private Long id;
    private String name;
    private String summary;
    private String context;
    private String prodType;
    /**
     * Attachments grouped under String keys. The runtime map, its lists and SysAttachment must all
     * be Serializable too, or writing the object out throws NotSerializableException.
     */
    private Map<String, List<SysAttachment>> sysAttachments;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSummary() {
        return summary;
    }

    public String getContext() {
        return context;
    }

    public String getProdType() {
        return prodType;
    }

    public Map<String, List<SysAttachment>> getSysAttachments() {
        return sysAttachments;
    }
}
