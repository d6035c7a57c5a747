package com.privoria.shipper.bean.invite;

/**
 * One customer the user introduced for a service (1 register company, 2 bookkeeping, 3 tax
 * planning, 4 both of 1 and 2).
 */
public class InvitationIntroduce {

    private long id;
    private String customerName;
    private String customerPhone;
    private long gmtCreate;
    /**
     * Integer, so it may be null; 4 stands for 1 and 2 together.
     */
    private Integer serviceType;
    /**
     * Name of the service, shown as given.
     */
    private String serviceTypeName;

    public long getId() {
        return id;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public Integer getServiceType() {
        return serviceType;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }
}
