// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.spi.ui;

import java.util.List;
import java.util.Map;

import ru.vallera.pos.api.ui.listener.InputListener;
import ru.vallera.pos.api.ui.listener.InputScanNumberFormListener;

public interface InputForms {

    void showInputNumberForm(String caption, String text, String hint, int maxLength, InputListener listener);

    /**
     * The listener gets the key of the chosen item; each item shows its lines.
     */
    void showSelectionForm(String caption, Map<String, List<String>> items, InputListener listener);

    /**
     * In the pattern each # takes one digit and text in single quotes stands as it is.
     */
    void showPatternInputForm(String caption, String text, String value, String hint, String pattern, InputListener listener);

    void showInputScanNumberForm(String caption, String text, String hint, int maxLength, InputScanNumberFormListener listener);
}
