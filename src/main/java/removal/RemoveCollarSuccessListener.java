package removal;

/**
 * Host of the collar-removal screens, told of the removal's success step.
 */
public interface RemoveCollarSuccessListener {
}
