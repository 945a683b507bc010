/*
 * Command for GET_BIRTH_CERTIFICATE. Its shared instance uses mask 14, so it targets MG24 with an
 * empty payload.
 */
package protocol.command;

public final class GetBirthCertificateCommand extends Command {
    public static final GetBirthCertificateCommand instance = new GetBirthCertificateCommand(CommandType.GET_BIRTH_CERTIFICATE, null, null, 14);

    public GetBirthCertificateCommand(CommandType type, ChipFamily chip, byte[] payload, int bitMask) {
        super(type, chip, payload, bitMask);
    }
}
