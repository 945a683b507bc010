package app.binding;

// Hilt entry point that HiltBaseFragment casts its generated component to
public interface FragmentEntryPoint {
}
