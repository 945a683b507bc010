package removal;

/**
 * Host of the collar-removal screens, told of the removal's back step.
 */
public interface RemoveCollarBackListener {
}
