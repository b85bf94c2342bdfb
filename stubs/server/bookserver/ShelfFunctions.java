package bookserver;

/**
 * The book server stand-in's functions for the bookshelf, chapter lists, fonts, update checks and reading reports.
 */
class ShelfFunctions {

    static void register(final BookServer server) {
    }
}
