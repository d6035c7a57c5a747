package com.privoria.shipper.bean.wallet;

import java.util.List;

/**
 * Reply of the LianLian bound-card query.
 */
public class CardBinBean {
    /**
     * No initializer, so this is null unless filled in; check it before iterating.
     */
    private List<CardBinList> cardBinList;

    public List<CardBinList> getCardBinList() {
        return cardBinList;
    }
}
