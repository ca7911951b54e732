package unnamed;

import cn.ralrotra.client3088934.view.ActionView;

/**
 * A pair of key and value strings
 */
public final class TextPair {

	/**
	 * The key of the pair
	 */
	public String key;
	
	/**
	 * The value of the pair
	 */
	public String value;

	/**
	 * Create new Key and Value pair
	 * @param key
	 * @param value
	 */
	public TextPair(final ActionView actionView, final String key, final String value) {
		// The view argument is accepted but not kept.
		this.key = key;
		this.value = value;
	}
	
}
