/*
 * Wraps the integration properties and exposes the name, marking and tax rate used for gift-card
 * line items. Each getter reads the plugin properties at the moment it is called rather than
 * caching them.
 */
package ru.vallera.cft.plugins.goods;

import org.apache.commons.lang.math.NumberUtils;

import ru.vallera.cft.common.CFTConstants;
import ru.vallera.pos.spi.IntegrationProperties;

/**
 * Обертка для настроечных свойств плагина продаж подарочных карт в ЦФТ
 */
public class GoodsPluginProperties {
	
	protected IntegrationProperties properties;

	public GoodsPluginProperties(IntegrationProperties properties){
		this.properties = properties;
	}

	public String getGiftCardGoodName() {
		return properties.getPluginProperties().get("cft.gift.card.goods.name", "Подарочная карта");
	}
	
	public String getGiftCardGoodMarking() {
		return properties.getPluginProperties().get("cft.gift.card.goods.marking");
	}

	
	public float getGiftCardNds() {
		// NumberUtils.toFloat returns the default for a missing or non-numeric value, so "abc"
		// yields GIFT_CARD_NDS_DEFAULT_VALUE.
		return NumberUtils.toFloat(properties.getPluginProperties().get("cft.gift.card.goods.nds"), CFTConstants.GIFT_CARD_NDS_DEFAULT_VALUE);
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Begins with Object's default string, so the logged text shows the class name and hash
		// code before the settings.
		sb
			.append(super.toString()).append("\n")
			.append("Good name: ").append(getGiftCardGoodName()).append("\n")
			.append("Marking: ").append(getGiftCardGoodMarking()).append("\n")
			.append("NDS: ").append(getGiftCardNds()).append("\n");
		return sb.toString();
	}
	
}
