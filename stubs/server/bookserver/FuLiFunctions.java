package bookserver;

/**
 * The book server stand-in's functions for the welfare tab: tasks, sign-in, luck draw, points store, coupons, followed accounts.
 */
class FuLiFunctions {

    static void register(final BookServer server) {
    }
}
