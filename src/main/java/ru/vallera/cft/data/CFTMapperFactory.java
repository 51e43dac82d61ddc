/*
 * Holds one process-wide CFTMapper. The first init call builds it from the given logger, currency
 * handler, strings, messages and settings, later init calls are ignored, and get returns null
 * until init has run.
 */
package ru.vallera.cft.data;

import org.slf4j.Logger;

import ru.vallera.cft.utils.CFTSettings;
import ru.vallera.cft.utils.CashierMessages;
import ru.vallera.pos.spi.ResBundle;
import ru.vallera.pos.spi.currency.ExtCurrencyHandler;

public class CFTMapperFactory {

	private static CFTMapper instance;
	
	public static synchronized void init(Logger log, ExtCurrencyHandler currencyHandler, ResBundle strings, CashierMessages messages, CFTSettings settings){
		if(instance == null){
			instance = new CFTMapper(strings, log, messages, currencyHandler, settings);
		}
	}
	
	public static CFTMapper get(){
		return instance;
	}
}
