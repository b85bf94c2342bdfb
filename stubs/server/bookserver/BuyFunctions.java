package bookserver;

/**
 * The book server stand-in's functions for prices, buying chapters and books, download data and ChangDu.
 */
class BuyFunctions {

    static void register(final BookServer server) {
    }
}
