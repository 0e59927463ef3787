-- Update of a Dorreno adapter database of version 20220215 (DorrenoAdapterStartupListener runs the scripts newer than
-- the DBVERSION row of STEP.STEP_MISC, one statement per line): the original version of each declaration, which
-- DorrenoAdapterRecoverFailed looks for (declarations without it are recovered once when recovery.elm5.minor=true).
alter table STEP.ELM_SALARYDECLARATION add column ORIGINALVERSION varchar(255)
