/*
 * Parameter types of contracts with no implementation here (login, social, sim, BLE file push).
 */
package unnamed

class LoginError
interface SocialAuthCallback
interface SocialRevokeAuthCallback
class CertificationResultEventModel
class PushProgressData
