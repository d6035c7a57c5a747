package com.privoria.shipper.bean.service.contract;

/**
 * A file attached to a contract; fileAddress is the image path below the server's image folder.
 */
public class FileListBean {
    private Long id;
    /**
     * A relative path: prefix it with the server's image folder before loading.
     */
    private String fileAddress;

    public Long getId() {
        return id;
    }

    public String getFileAddress() {
        return fileAddress;
    }
}
