package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A goods line's quantity typed by the user: a new number is sent to the server (0 removes the
 * line), then the cart, its total and freight load again.
 */
final class QuantityTextWatcher implements TextWatcher {

    private CartAdapter adapter;
    private CartGroup line;

    QuantityTextWatcher(CartAdapter adapter, CartGroup line) {
        this.adapter = adapter;
        this.line = line;
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public final void afterTextChanged(Editable s) {
        // recycled inputs keep the watchers of the lines they showed before: only the edited line counts
        if (adapter.focusPosition < 0 || adapter.focusPosition >= adapter.getCount()
                || adapter.getItem(adapter.focusPosition) != line || !s.toString().matches("[0-9]+")
                || s.toString().equals(line.count)) {
            return;
        }
        // Stored before the request, so the same text arriving again is ignored.
        line.count = s.toString();
        // A digit string beyond int range makes parseInt throw here. Each accepted change starts
        // its own thread.
        new Thread(new CartQuantityRunnable(adapter.cartView, line.lineId, Integer.parseInt(line.count))).start();
    }
}
