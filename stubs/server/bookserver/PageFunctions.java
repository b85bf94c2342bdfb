package bookserver;

/**
 * The book server stand-in's functions for server-described pages (commonpage, tablist), search and comments.
 */
class PageFunctions {

    static void register(final BookServer server) {
    }
}
