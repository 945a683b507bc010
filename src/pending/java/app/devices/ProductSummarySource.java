package app.devices;

public interface ProductSummarySource {
}
