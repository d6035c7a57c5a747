package com.privoria.shipper.bean.certification;

import com.privoria.shipper.bean.my.PersonBean;

/**
 * What the person certification screen starts from.
 */
public class InitPersonData {

    /**
     * Stays null when the answer holds none.
     */
    private PersonBean person;

    public PersonBean getPerson() {
        return person;
    }
}
