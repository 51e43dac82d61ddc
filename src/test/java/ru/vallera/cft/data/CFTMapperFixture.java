package ru.vallera.cft.data;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Paths;

import org.slf4j.LoggerFactory;

import ru.vallera.cft.utils.CFTSettingsImpl;
import ru.vallera.cft.utils.CashierMessages;
import ru.vallera.pos.spi.ResBundle;
import ru.vallera.stubs.cft.Certificates;
import ru.vallera.stubs.pos.PosSettings;

/**
 * A CFTMapper built with the values that the POS stand-in gives it. Each new CFTMapper replaces the
 * mapper's static settings for the whole JVM, which the plug-in tests rely on, so the tests build it
 * only here.
 */
public final class CFTMapperFixture {

    private CFTMapperFixture() {
    }

    public static ResBundle texts() throws IOException {
        return PosSettings.texts(CFTMapperFixture.class.getClassLoader());
    }

    public static CFTMapper mapper() throws IOException {
        Certificates.ensure();
        PosSettings posSettings = new PosSettings(PosSettings.read(Paths.get("stubs/pos/pos.properties")));
        ResBundle texts = texts();
        return new CFTMapper(texts, LoggerFactory.getLogger(CFTMapper.class), new CashierMessages(texts),
                q -> BigDecimal.valueOf(q, 3), new CFTSettingsImpl(posSettings, posSettings));
    }
}
