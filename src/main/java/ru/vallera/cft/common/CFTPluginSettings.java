/*
 * Names of configuration settings read by the CFT plugins. Each constant is the key string, not
 * the setting's value, and as interface fields they are implicitly public static final.
 */
package ru.vallera.cft.common;

public interface CFTPluginSettings {
    /**
     * Keys for the purchase API address, its connect and send/receive timeouts, and the list of
     * error codes named for retry.
     */
    String CFT_URL                        = "cft.url.purchase.api";
    String CFT_CONNECT_TIMEOUT            = "cft.connect.timeout";
    String CFT_RESPONSE_TIMEOUT           = "cft.send.recv.timeout";
    String CFT_RETRY_ERROR_CODES          = "cft.rest.retry.errors";
    
    /**
     * Keys for the root and client certificate files and for the certificate key password.
     */
    String CFT_ROOT_CERT                  = "cft.certificate.root.file";
    String CFT_CLIENT_CERT                = "cft.certificate.client.file";
    String CFT_CERT_PSW                   = "cft.certkey.password";
    String BONUS_CARD_SETTINGS            = "cft.bonus.card.prefixes";
    
    String GIFT_CARD_GOODS_NAME           = "cft.gift.card.goods.name";
	String GIFT_CARD_GOODS_MARKING        = "cft.gift.card.goods.marking";
    String GIFT_CARD_GOODS_NDS            = "cft.gift.card.goods.nds";
    String GIFT_CARD_SETTINGS             = "cft.gift.card.settings";
    String GIFT_CARD_INFO_SLIP_TEMPLATE   = "cft.gift.card.info.slip.template";
    String CARD_INFO_SLIP_TEMPLATE        = "cft.card.info.slip.template";
    String CFT_TEMPLATES                  = "cft.slip.templates";
    String CFT_IS_SLIP_SEPARATED          = "cft.is.slip.separated";

    /**
     * Network ids are configured separately for loyalty cards and for gift cards.
     */
    String CFT_LOYALTY_CARD_NETWORK_ID    = "cft.loyalty.card.network.id";
    String CFT_GIFT_CARD_NETWORK_ID       = "cft.gift.card.network.id";

    String CFT_PARTNER_ID                 = "cft.partner.id";
    String CFT_SERVICE_POINT_EXT_ID       = "cft.service.point.ext.id";
    String CFT_TERMINAL                   = "cft.terminal";
    String BONUS_REAL_CARD_RELEASE_ON     = "cft.physical.card.release.registration";
    String BONUS_VIRTUAL_CARD_RELEASE_ON  = "cft.virtual.card.release.registration";
}
