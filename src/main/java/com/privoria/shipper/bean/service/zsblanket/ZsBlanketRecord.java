package com.privoria.shipper.bean.service.zsblanket;

/**
 * A raise of a blanket insurance amount; status 1 is unpaid. Money values are in yuan.
 */
public class ZsBlanketRecord {
    private Long id;
    private Long insureId;
    private Long gmtCreate;
    /**
     * All fields are boxed and may be null; unboxing one, as in status == 1 with a null status,
     * throws.
     */
    private Double oldMoney;
    private Double currentMoney;
    private Double addFee;
    private Integer status;

    public Long getId() {
        return id;
    }

    public Long getInsureId() {
        return insureId;
    }

    public Long getGmtCreate() {
        return gmtCreate;
    }

    public Double getOldMoney() {
        return oldMoney;
    }

    public Double getCurrentMoney() {
        return currentMoney;
    }

    public Double getAddFee() {
        return addFee;
    }

    public Integer getStatus() {
        return status;
    }
}
