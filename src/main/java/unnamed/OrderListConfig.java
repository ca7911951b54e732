package unnamed;

/**
 * The settings a list hands to its item adapter; the M-list sets none of its own.
 */
public class OrderListConfig {
}
