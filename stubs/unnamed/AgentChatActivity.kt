/*
 * Stand-in for the AI agent chat host screen (the agent service can't run here): the agent screen
 * in its chat form.
 */
package unnamed

abstract class AgentChatActivity : AgentActivity()
