package com.privoria.shipper.bean.certification;

/**
 * The business licence of a company: the stored image name.
 */
public class CompanyPermitBean {

    /**
     * Only the stored image name is kept.
     */
    private String imageName;

    public String getImageName() {
        return imageName;
    }
}
