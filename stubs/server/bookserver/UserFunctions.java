package bookserver;

/**
 * The book server stand-in's functions for accounts, profiles, settings, notices and pay orders.
 */
class UserFunctions {

    static void register(final BookServer server) {
    }
}
