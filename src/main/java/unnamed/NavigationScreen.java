package unnamed;

/**
 * Written from its caller, ClickActionListener3 case 1 (the type is in no file): a screen whose tap sends the action
 * it holds. Guess: a StateBinder that keeps that action as its click action.
 */
public interface NavigationScreen extends StateBinder {
    Action getClickAction();
}
