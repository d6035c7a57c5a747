/*
 * Pairs a contract with its attached files. Either one is null when the reply omits it, since
 * nothing sets defaults.
 */
package com.privoria.shipper.bean.service.contract;

import java.util.List;

/**
 * A contract with its attached files.
 */
public class EditContractData {
    private ContractList contract;
    private List<FileListBean> fileList;

    public ContractList getContract() {
        return contract;
    }

    public List<FileListBean> getFileList() {
        return fileList;
    }
}
