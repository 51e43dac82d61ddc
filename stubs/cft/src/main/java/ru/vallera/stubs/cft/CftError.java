// Part of the stand-in for the CFT service (not the service itself): an answer with an error.
package ru.vallera.stubs.cft;

/**
 * Becomes the answer {"errorCode": code, "message": message} with the given HTTP status: 404 for
 * an unknown identity, 422 for a business error, 400 for a request that cannot be read.
 */
final class CftError extends RuntimeException {

    final int status;
    final String code;

    CftError(int status, String code, String message) {
        super(message);
        this.status = status;
        this.code = code;
    }

    static CftError notFound(String message) {
        return new CftError(404, "IDENTITY_NOT_FOUND", message);
    }

    static CftError business(String code, String message) {
        return new CftError(422, code, message);
    }

    static CftError badRequest(String message) {
        return new CftError(400, "BAD_REQUEST", message);
    }
}
