package bookserver;

/**
 * The book server stand-in's functions for discover feeds, news, push binding, splash and ads.
 */
class FeedFunctions {

    static void register(final BookServer server) {
    }
}
