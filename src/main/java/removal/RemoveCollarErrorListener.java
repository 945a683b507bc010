package removal;

/**
 * Host of the collar-removal screens, told of the removal's error step.
 */
public interface RemoveCollarErrorListener {
}
