// Part of the stand-in for the POS host (not the host itself): the cashier's forms on the console.
package ru.vallera.stubs.pos;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import ru.vallera.pos.api.ui.listener.DialogListener;
import ru.vallera.pos.api.ui.listener.InputListener;
import ru.vallera.pos.api.ui.listener.InputScanNumberFormListener;
import ru.vallera.pos.api.ui.listener.SumToPayFormListener;
import ru.vallera.pos.spi.ui.DialogFormParameters;
import ru.vallera.pos.spi.ui.InputForms;
import ru.vallera.pos.spi.ui.UIForms;
import ru.vallera.pos.spi.ui.payment.PaymentForms;
import ru.vallera.pos.spi.ui.payment.SumToPayFormParameters;

/**
 * Each form prints its texts and, where it asks something, reads one answer line. An empty
 * answer, "cancel" or the end of the input cancels the form. Messages, errors and timing-out
 * forms wait for nothing: they print and go on at once.
 */
public class ConsoleForms implements UIForms, InputForms, PaymentForms {

    private final BufferedReader in;
    private final PrintStream out;

    public ConsoleForms(BufferedReader in, PrintStream out) {
        this.in = in;
        this.out = out;
    }

    /**
     * The next answer line, or null when the form is to be cancelled.
     */
    private String answer() {
        out.print("> ");
        out.flush();
        try {
            String line = in.readLine();
            if (line == null || line.trim().isEmpty() || "cancel".equals(line.trim())) {
                out.println("[отмена]");
                return null;
            }
            return line.trim();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void show(String... texts) {
        for (String text : texts) {
            if (text != null && !text.isEmpty()) {
                out.println("  " + text);
            }
        }
    }

    @Override
    public InputForms getInputForms() {
        return this;
    }

    @Override
    public PaymentForms getPaymentForms() {
        return this;
    }

    @Override
    public void showTimingOutForm(String message, int timeoutMillis, Runnable onTimeout) {
        out.println("[сообщение] " + message);
        onTimeout.run();
    }

    @Override
    public void showDialogForm(DialogFormParameters parameters, DialogListener listener) {
        out.println("[диалог] " + parameters.getMessage());
        show("1 - " + parameters.getButton1Text(), "2 - " + parameters.getButton2Text());
        while (true) {
            String answer = answer();
            if (answer == null) {
                listener.eventCanceled();
                return;
            } else if ("1".equals(answer)) {
                listener.eventButton1pressed();
                return;
            } else if ("2".equals(answer)) {
                listener.eventButton2pressed();
                return;
            }
        }
    }

    @Override
    public void showErrorForm(String message, Runnable onClose) {
        out.println("[ошибка] " + message);
        onClose.run();
    }

    @Override
    public void showMessageForm(String message, Runnable onClose) {
        out.println("[сообщение] " + message);
        onClose.run();
    }

    @Override
    public void showSpinnerForm(String message) {
        out.println("[ожидание] " + message);
    }

    /**
     * Takes digits only, no more than maxLength of them.
     */
    @Override
    public void showInputNumberForm(String caption, String text, String hint, int maxLength, InputListener listener) {
        out.println("[" + caption + "]");
        show(text, hint);
        while (true) {
            String answer = answer();
            if (answer == null) {
                listener.eventCanceled();
                return;
            } else if (answer.matches("\\d{1," + maxLength + "}")) {
                listener.eventInputComplete(answer);
                return;
            }
        }
    }

    /**
     * Items are numbered in the order of their keys; the answer is a number or a key.
     */
    @Override
    public void showSelectionForm(String caption, Map<String, List<String>> items, InputListener listener) {
        out.println("[" + caption + "]");
        List<String> keys = new ArrayList<>(new TreeMap<>(items).keySet());
        for (int i = 0; i < keys.size(); i++) {
            show((i + 1) + " - " + String.join(" ", items.get(keys.get(i))).trim());
        }
        String answer = answer();
        if (answer == null) {
            listener.eventCanceled();
        } else if (answer.matches("\\d+") && Integer.parseInt(answer) >= 1 && Integer.parseInt(answer) <= keys.size()) {
            listener.eventInputComplete(keys.get(Integer.parseInt(answer) - 1));
        } else {
            listener.eventInputComplete(answer);
        }
    }

    /**
     * The typed digits fill the # places of the pattern in order; text in single quotes and the
     * other characters stand as they are.
     */
    @Override
    public void showPatternInputForm(String caption, String text, String value, String hint, String pattern, InputListener listener) {
        out.println("[" + caption + "]");
        show(text, hint, pattern);
        String answer = answer();
        if (answer == null) {
            listener.eventCanceled();
            return;
        }
        String digits = answer.replaceAll("\\D", "");
        StringBuilder masked = new StringBuilder();
        boolean quoted = false;
        int next = 0;
        for (char c : pattern.toCharArray()) {
            if (c == '\'') {
                quoted = !quoted;
            } else if (c == '#' && !quoted) {
                if (next == digits.length()) {
                    break;
                }
                masked.append(digits.charAt(next++));
            } else {
                masked.append(c);
            }
        }
        listener.eventInputComplete(masked.toString());
    }

    /**
     * "barcode CODE" is a scan, "msr TRACK1 TRACK2" a magnetic stripe read, anything else a typed
     * number.
     */
    @Override
    public void showInputScanNumberForm(String caption, String text, String hint, int maxLength, InputScanNumberFormListener listener) {
        out.println("[" + caption + "]");
        show(text, hint);
        String answer = answer();
        if (answer == null) {
            listener.eventCanceled();
            return;
        }
        String[] words = answer.split("\\s+");
        if ("barcode".equals(words[0]) && words.length == 2) {
            listener.eventBarcodeScanned(words[1]);
        } else if ("msr".equals(words[0]) && words.length == 3) {
            listener.eventMagneticStripeRead(words[1], words[2], null, null);
        } else {
            listener.eventInputComplete(answer);
        }
    }

    /**
     * Takes a sum between the form's minimum and maximum.
     */
    @Override
    public void showSumToPayForm(SumToPayFormParameters parameters, SumToPayFormListener listener) {
        out.println("[" + parameters.getCaption() + "]");
        show("Сумма от " + parameters.getMinSum() + " до " + parameters.getMaxSum() + ", предложено " + parameters.getDefaultSum());
        while (true) {
            String answer = answer();
            if (answer == null) {
                listener.eventCanceled();
                return;
            }
            try {
                BigDecimal sum = new BigDecimal(answer);
                if (sum.compareTo(parameters.getMinSum()) >= 0 && sum.compareTo(parameters.getMaxSum()) <= 0) {
                    listener.eventSumEntered(sum);
                    return;
                }
            } catch (NumberFormatException e) {
                // asked again below
            }
            show("Сумма вне допустимых пределов");
        }
    }
}
